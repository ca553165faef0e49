/*
 * Declares a suspend use-case contract that maps one parameter to one result.
 */
package jwa.or.jp.valnoria.model.usecase

/**
 * 計算(Interactor)部分をModel層に記述する際に利用するインターフェース(UseCase)
 */
interface UseCase<T, U> {
    suspend fun execute(param: T): U
}
