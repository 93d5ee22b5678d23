package com.lanlatix.weparty.commonui.layout

/** A dynamic layer names a view that no factory makes. */
class DynamicLayerViewNotDefineError(viewName: String) : RuntimeException("dynamic layer view not defined: $viewName")

/** A dynamic layer's view has no layout params defined. */
class DynamicLayerLayoutParamsNotDefineError(viewName: String) :
    RuntimeException("dynamic layer layout params not defined: $viewName")
