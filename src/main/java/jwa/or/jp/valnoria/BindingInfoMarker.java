/*
 * Empty class whose only content is the data binding BindingBuildInfo annotation.
 */
package jwa.or.jp.valnoria;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class BindingInfoMarker {
}
