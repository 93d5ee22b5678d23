package SS5s555S

/** The names of the app's default and shared stores (app.config2.AppConfig gives them). */
interface StoreNames {
    val defaultName: String
    val sharedName: String
}
