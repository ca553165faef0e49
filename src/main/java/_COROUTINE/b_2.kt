package _COROUTINE

internal object b_2 {

  private const val a = "_COROUTINE"

  /**
   * Throwable#stackTrace の先頭要素から StackTraceElement を生成して返します。
   *
   * @param throwable [Throwable] 例外の情報を保持する
   * @param functionName [String] 生成するクラス名の末尾に付ける名前
   */
  @JvmStatic
  fun a(throwable: Throwable, functionName: String): StackTraceElement {
    return b(throwable, functionName)
  }

  /**
   * TraceElement作成ヘルパ
   *
   * @param throwable [Throwable] 例外の情報を保持する
   * @param functionName [String] 生成するクラス名の末尾に付ける名前
   */
  private fun b(throwable: Throwable, functionName: String): StackTraceElement {

    // Throws ArrayIndexOutOfBoundsException when the throwable carries an empty stack trace.
    val fullStackTrace = throwable.stackTrace[0]
    // For functionName "foo" this gives "_COROUTINE.foo", with method "_" and the top frame's file
    // and line.
    val className = "$a.$functionName"
    val methodName = "_"
    val fileName = fullStackTrace.fileName
    val lineNumber = fullStackTrace.lineNumber

    return StackTraceElement(className, methodName, fileName, lineNumber)
  }

  @JvmStatic
  fun c(): String {
    return a
  }
}
