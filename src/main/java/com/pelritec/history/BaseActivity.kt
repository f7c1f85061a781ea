/*
 * Base for screens that use data binding. onCreate inflates layoutId(), binds the subclass
 * viewModel to the layout's viewModel variable, and then calls observeData().
 */
package com.pelritec.history

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.jaeger.library.StatusBarUtil

/**
 * activity基类
 */
abstract class BaseActivity<T : ViewDataBinding, VM : ViewModel> : AppCompatActivity() {

    protected lateinit var binding: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTransparent(this)
        StatusBarUtil.setDarkMode(this)
        binding = DataBindingUtil.setContentView(this, layoutId())
        binding.lifecycleOwner = this
        // 绑定布局中的 viewModel 变量
        binding.setVariable(BR.viewModel, viewModel)
        observeData()
    }

    abstract fun layoutId(): Int

     /**
      * This is read inside onCreate, so it must be usable by then, for example through a lazy by
      * viewModels() delegate.
      */
     protected abstract val viewModel: VM

    abstract fun observeData()
}
