package app.ui2

suspend fun awaitSourceTask(source: W1.f_2): Any? {
    // Returns whatever source.c() yields, which may be null.
    return source.c()
}
