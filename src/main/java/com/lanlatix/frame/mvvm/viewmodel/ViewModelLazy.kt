package com.lanlatix.frame.mvvm.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.lanlatix.frame.mvvm.view.ViewComponent
import kotlin.reflect.KClass

/**
 * The view model of class [clazz] kept in the store that [storeProducer] gives, made by the
 * factory of [factoryProducer] (or the default one) on first use.
 */
fun <VM : ViewModel> createViewModelLazy(
    clazz: KClass<VM>,
    storeProducer: () -> ViewModelStore,
    factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> = ViewModelLazy(clazz, storeProducer, factoryProducer ?: { ViewModelProvider.NewInstanceFactory() })

fun <VM : ViewModel> viewModelLazy(
    clazz: KClass<VM>,
    storeProducer: () -> ViewModelStore,
    factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> = createViewModelLazy(clazz, storeProducer, factoryProducer)

/** A view model of the component's screen: its fragment's, else its activity's. */
inline fun <reified VM : ViewModel> ViewComponent.viewModels(
    noinline ownerProducer: () -> ViewModelStoreOwner = { fragment ?: activity!! },
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> = createViewModelLazy(VM::class, { ownerProducer().viewModelStore }, factoryProducer)

/** A view model of the component's activity, shared by all its fragments. */
inline fun <reified VM : ViewModel> ViewComponent.activityViewModels(
    noinline factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> = createViewModelLazy(VM::class, { activity!!.viewModelStore }, factoryProducer)

/** [createViewModelLazy] under the name the game comps call it by: a view model of the store [storeProducer] gives. */
fun <VM : ViewModel> sharedActivityViewModel(
    clazz: KClass<VM>,
    storeProducer: () -> ViewModelStore,
    factoryProducer: (() -> ViewModelProvider.Factory)? = null
): Lazy<VM> = createViewModelLazy(clazz, storeProducer, factoryProducer)
