/*
 * Supplies one shared repository for point guide progress, reusing the base class's stored-step
 * flow and save logic with the step type fixed to the point guide.
 */
package jwa.or.jp.valnoria.others.model.repository.step

import jwa.or.jp.valnoria.others.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.others.model.db.room.step.StepType
import jwa.or.jp.valnoria.others.model.db.room.step.StepsDao

/**
 * ポイントガイドの進捗をStepで記憶するリポジトリクラスです。
 */
class PointGuideStepRepository private constructor(dao: StepsDao) : StepRepository(dao, StepType.POINT_GUIDE_STEP) {
    companion object {
        private var instance: PointGuideStepRepository? = null

        /**
         * アプリ全体で1つのインスタンスとして利用したい場合に利用します。
         * インスタンスはアプリ起動中はアクティブ（破棄されない）であることを想定しています。
         */
        @Synchronized
        fun getInstance(stepsDao: StepsDao = MyRoomDatabase.getInstance().stepsDao): PointGuideStepRepository {
            // Only the first call's DAO is kept; later calls return the existing instance and
            // ignore their argument. The method is synchronized so that concurrent first calls
            // still create a single instance.
            if (instance == null) {
                instance = PointGuideStepRepository(stepsDao)
            }
            return instance!!
        }
    }
}
