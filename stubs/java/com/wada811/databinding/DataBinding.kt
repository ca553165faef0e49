// Stand-in for wada811's DataBinding-ktx (served only by JitPack): the `dataBinding()` property
// delegates of the Fragment-era screens. Each binds the view that the activity or fragment already
// shows (its layout is given to the AppCompatActivity or Fragment constructor) and makes the
// screen its lifecycle owner.
package com.wada811.databinding

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

fun <T : ViewDataBinding> ComponentActivity.dataBinding(): Lazy<T> = lazy {
    val content = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
    DataBindingUtil.bind<T>(content)!!.also { it.lifecycleOwner = this }
}

fun <T : ViewDataBinding> Fragment.dataBinding(): Lazy<T> = lazy {
    DataBindingUtil.bind<T>(requireView())!!.also { it.lifecycleOwner = viewLifecycleOwner }
}
