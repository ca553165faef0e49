package jwa.or.jp.valnoria.others.model.repository.theme;

import gb.l_2;
import gb.m_2;

import jwa.or.jp.valnoria.others.model.db.room.theme.ThemeType;

import kotlin.coroutines.e;
import kotlin.l0_2;
import kotlin.p2_2;

import kotlinx.coroutines.flow.Flow;

@l0_2
public interface ThemeTypeRepository {
    @m_2
    Object getThemeType(@l_2 e<? super ThemeType> continuation);

    /**
     * Flow form of getThemeType; returned directly, not through a continuation, so no Object cast
     * is needed.
     */
    @l_2
    Flow<ThemeType> getThemeTypeAsFlow();

    @m_2
    Object save(@l_2 ThemeType themeType, @l_2 e<? super p2_2> continuation);
}
