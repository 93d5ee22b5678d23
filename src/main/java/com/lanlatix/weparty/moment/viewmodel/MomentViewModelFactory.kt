package com.lanlatix.weparty.moment.viewmodel

import androidx.lifecycle.ViewModelProvider

/** Makes the moment view models (the list, detail and country tab ones) by their constructors without arguments. */
class MomentViewModelFactory : ViewModelProvider.NewInstanceFactory()

/** Makes [MomentListViewModel] for the moment home's pages. */
class MomentListViewModelFactory : ViewModelProvider.NewInstanceFactory()

/** Makes [MomentMessageListViewModel] for the moment messages. */
class MomentMessageListViewModelFactory : ViewModelProvider.NewInstanceFactory()
