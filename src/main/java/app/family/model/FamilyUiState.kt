package app.family.model

/**
 * Tab界面状态统一的父类
 */
sealed class FamilyUiState
