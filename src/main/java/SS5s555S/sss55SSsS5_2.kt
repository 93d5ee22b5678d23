package SS5s555S

/** The names of the app's default and shared stores (app.config2.AppConfig gives them). */
interface sss55SSsS5_2 {
    val defaultName: String
    val sharedName: String
}
