/*
 * Shows a round filter button that opens a dropdown for choosing shelter types. The menu has a
 * clear item, a shelter-type header row whose arrow rotates as a nested list opens and closes, and
 * that nested list, with one check-marked row per filter state. Which types are selected lives
 * only in the list the caller passes in. This code holds just the two open/closed flags and
 * reports taps through the callbacks. The filter-button callback runs before the menu's open flag
 * flips, and dismissing the menu resets both flags so the nested list starts closed next time.
 */
package jwa.or.jp.valnoria.others.contents.tenkijpid.ui.eltavik.shelter.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.theme.AppPalette
import app.shelter.ShelterFilterUiState

/**
 * Selection is never changed here: a tap on a type only calls onShelterSelected, and check marks
 * move only when the caller passes back a list with updated isSelected values. The header row has
 * two click targets. The toggleable Row over the text area flips the nested list open or shut,
 * while the surrounding menu item's onClick only ever opens it.
 */
@Composable
fun ShelterTypeFilterDropdown(
    modifier: Modifier = Modifier,
    shelterFilterUiStates: List<ShelterFilterUiState>,
    onClearShelterFilter: () -> Unit,
    onShelterSelected: (ShelterFilterUiState) -> Unit,
    onClickFilterButton: () -> Unit
) {
    // 下拉菜单展开状态
    var expanded by remember { mutableStateOf(false) }
    // 子菜单展开状态
    var isSubMenuExpanded by remember { mutableStateOf(false) }
    
    // 没有选中项时，折叠子菜单
    LaunchedEffect(shelterFilterUiStates) {
        // Runs again whenever a list unequal to the previous one arrives. For example, after the
        // clear item fires and the caller returns a list where every isSelected is false, the
        // nested list closes. An empty list also counts as nothing selected and closes it. A list
        // that still has a selection leaves the flag alone.
        if (shelterFilterUiStates.none { it.isSelected } && isSubMenuExpanded) {
            isSubMenuExpanded = false
        }
    }

    // 子菜单箭头的旋转动画
    val arrowRotation by animateFloatAsState(
        targetValue = if (isSubMenuExpanded) 90f else 0f,
        animationSpec = tween(durationMillis = 300)
    )

    // TopStart alignment keeps the button at the box's corner, and the DropdownMenu, as a child of
    // this Box, is placed relative to it.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // 筛选按钮
        EltavikShelterIconButton(
            iconRes = AppResources.DrawableIds.tab_btn_l01_sgt,
            onClick = {
                onClickFilterButton()
                expanded = !expanded
            }
        )

        // 下拉菜单
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { 
                expanded = false
                isSubMenuExpanded = false
            }
        ) {
            // 1. 清空筛选
            FilterDropdownItem(
                label = stringResource(AppResources.StringIds.clearFilterLabel),
                selected = shelterFilterUiStates.none { it.isSelected },
                onClick = {
                    onClearShelterFilter()
                    expanded = false
                }
            )

            // 2. 避难所类型（点击整行展开/折叠子菜单）
            DropdownMenuItem(
                text = {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .toggleable(
                                value = isSubMenuExpanded,
                                onValueChange = { isSubMenuExpanded = !isSubMenuExpanded }
                            ),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        // 箭头
                        Icon(
                            imageVector = Icons.AutoMirrored.Default.KeyboardArrowRight,
                            contentDescription = null,
                            modifier = Modifier
                                .size(24.dp)
                                .rotate(arrowRotation)
                        )
                        // Taking the leftover width pushes the trailing check or spacer to the
                        // row's right edge, matching the layout of FilterDropdownItem rows.
                        Text(
                            text = stringResource(AppResources.StringIds.shelterTypeLabel),
                            modifier = Modifier.weight(1f)
                        )
                        // 有选中项时显示勾选图标
                        if (shelterFilterUiStates.any { it.isSelected }) {
                            Icon(
                                imageVector = Icons.Default.Check,
                                contentDescription = null,
                                modifier = Modifier.size(16.dp)
                            )
                        } else {
                            // 占位，保证对齐
                            Spacer(modifier = Modifier.size(16.dp))
                        }
                    }
                },
                onClick = {
                    // 展开子菜单
                    isSubMenuExpanded = true
                }
            )

            // 3. 子菜单列表
            AnimatedVisibility(
                visible = isSubMenuExpanded,
                enter = expandVertically() + fadeIn(),
                exit = shrinkVertically() + fadeOut()
            ) {
                // Rows keep the order of shelterFilterUiStates. Tapping one leaves the menu open,
                // unlike the clear item, so several types can be toggled one after another.
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    shelterFilterUiStates.forEach { shelterFilterUiState ->
                        FilterDropdownItem(
                            label = shelterFilterUiState.type.label,
                            painter = painterResource(shelterFilterUiState.type.iconId),
                            selected = shelterFilterUiState.isSelected,
                            onClick = { onShelterSelected(shelterFilterUiState) }
                        )
                    }
                }
            }
        }
    }
}

// 下拉菜单项组件
@Composable
private fun FilterDropdownItem(
    label: String,
    painter: Painter? = null,
    selected: Boolean,
    onClick: () -> Unit
) {
    // Each row has three slots: a 24dp leading icon or an equal spacer, a label taking the
    // remaining width, and a 16dp check or spacer. Because both fixed slots are filled either way,
    // the clear row, which has no painter, lines up with the type rows.
    DropdownMenuItem(
        text = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // 图标（可选）
                painter?.let {
                    // The tint recolors the resource in the single onSurface color, so the
                    // drawable's own colors are not shown.
                    Icon(
                        painter = it,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = MaterialTheme.colorScheme.onSurface
                    )
                } ?: Spacer(modifier = Modifier.size(24.dp))
                
                // 标签文字
                Text(
                    text = label,
                    modifier = Modifier.weight(1f)
                )
                
                // 选中图标（固定位置）
                if (selected) {
                    Icon(
                        imageVector = Icons.Default.Check,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp)
                    )
                } else {
                    // Same size as the check, so the label width does not change when selection
                    // toggles.
                    Spacer(modifier = Modifier.size(16.dp))
                }
            }
        },
        onClick = onClick
    )
}

// 筛选按钮组件
@Composable
private fun EltavikShelterIconButton(
    modifier: Modifier = Modifier,
    iconRes: Int,
    onClick: () -> Unit
) {
    // The click handler covers the full 48dp bounds, and the 4dp shadow sets the button apart from
    // what lies beneath it.
    Surface(
        modifier = modifier
            .size(48.dp)
            .clickable(onClick = { onClick() }),
        shape = CircleShape,
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = 4.dp
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The 30dp icon is centered in the 48dp circle, leaving a 9dp margin on each side, and
            // is tinted with the theme's primary color.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(30.dp),
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }
}
