package http

/** Marks a method of an HTTP API interface as one the app calls on its protocol URL. */
@MustBeDocumented
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ApiMethod
