package binding

/** The chat screen's binding under the name its view-binding initializer gives it. */
typealias SessionDetailBinding = message.ui.binding.ChatDetailBinding
