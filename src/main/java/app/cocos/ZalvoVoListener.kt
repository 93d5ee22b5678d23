package app.cocos

import app.zalvovo.model.BaseViewModel
import com.lanlatix.weparty.zalvovo.data.NodeViewType

// 回调.消息接口
interface ZalvoVoListener {

    // 游戏初始化
    fun onGameInit()

    // 游戏恢复失败
    fun onGameRecoverFail()

    // 刷新节点
    fun onNodeViewUpdated(nodeType: NodeViewType, viewModel: BaseViewModel)
}
