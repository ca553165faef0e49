/*
 * Stores registered locations through an ORMLite DAO taken from the DBHelper singleton, and keeps
 * the companion days-indexes records in step with them. Saving a location initializes index data
 * for its jiscode, deleting one removes the matching REGISTERED_CITY index entry, and deleting all
 * clears the index records too. Each method fetches the DAO itself, catches any exception, logs it
 * and returns a default (null, 0 or false), so a caller cannot tell a failure from an empty
 * result. findAll reads rows in ascending sort_order, and countAll, getMapPrefIdEntries and
 * deleteAll build on it.
 */
package jwa.or.jp.valnoria.data.database.model;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import jwa.or.jp.valnoria.data.database.DBHelper;
import jwa.or.jp.valnoria.data.database.entity.RegisteredCityEntity;
import jwa.or.jp.valnoria.mvvm.model.db.entity.DaysIndexesEntity;
import jwa.or.jp.valnoria.mvvm.model.db.model.DaysIndexesModel;
import jwa.or.jp.valnoria.util.IndexesBatchManager;
import jwa.or.jp.valnoria.util.log.Logger;

/**
 * 地点のデータモデルクラス
 */

public class RegisteredCityModel {

    /**
     * Log tag passed to every Logger.e call in this class.
     */
    private static final String TAG = RegisteredCityModel.class.getSimpleName();
    private final Context context;

    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     */
    public RegisteredCityModel(Context context) {
        this.context = context;
    }

    /**
     * 地点情報データベースに指定のエントリー情報を保存します
     *
     * @param forecastEntry DBに保存する地点データ
     */
    public void save(RegisteredCityEntity forecastEntry) {

        // データベースオブジェクトの取得
        DBHelper manager = DBHelper.getInstance();
        Dao<RegisteredCityEntity, Integer> dao;

        try {
            // DAOクラスの取得
            dao = manager.getDao(RegisteredCityEntity.class);
            // createOrUpdate inserts when no row has the entity's id and updates otherwise; the
            // index initialization below runs in both cases.
            dao.createOrUpdate(forecastEntry);
            //システムフラグによって処理を分ける
            if (IndexesBatchManager.get()) {
                DaysIndexesModel.initialize4CurrentLocTabIndexes(forecastEntry.getJiscode());
            } else {
                DaysIndexesModel.initialize(forecastEntry.getJiscode(), DaysIndexesEntity.ForecastTabType.REGISTERED_CITY);
            }
        } catch (Exception e) {
            // A failure in index initialization is only logged, so the location row written above
            // stays in the table without its index data.
            Logger.e(TAG, "例外が発生しました", e);
        }
    }

    /**
     * 地点情報データベースから指定のエントリー情報を削除します
     *
     * @param forecastEntry 削除する地点エントリー情報
     */
    public int delete(RegisteredCityEntity forecastEntry) {
        int outInt = 0;
        // データベースオブジェクトの取得
        DBHelper manager = DBHelper.getInstance();
        Dao<RegisteredCityEntity, Integer> dao;

        try {
            // DAOクラスを取得
            dao = manager.getDao(RegisteredCityEntity.class);
            // The return value is the number of rows removed, so 0 means no row matched the
            // entity's id.
            outInt = dao.delete(forecastEntry);
            //マスター数値を削除する
            DaysIndexesEntity delEntry = DaysIndexesModel.find(DaysIndexesEntity.ForecastTabType.REGISTERED_CITY, forecastEntry.getJiscode());
            if (delEntry != null) {
                DaysIndexesModel.delete(delEntry);
            }
        } catch (Exception e) {
            Logger.e(TAG, "例外が発生しました", e);
            // Reset to 0 on any exception, even when the row delete above already succeeded and
            // only the index cleanup failed.
            outInt = 0;
        }
        return outInt;
    }

    /**
     * 地点データベースから指定のJISコードに対応するデータを取得します
     *
     * @param jiscode JISコード
     * @return 指定の地点エントリー情報
     */
    public RegisteredCityEntity find(int jiscode) {

        // データベースオブジェクトの取得
        DBHelper manager = DBHelper.getInstance();
        Dao<RegisteredCityEntity, Integer> dao;
        RegisteredCityEntity forecastEntries = null;

        try {
            // DAOクラスの取得
            dao = manager.getDao(RegisteredCityEntity.class);
            QueryBuilder<RegisteredCityEntity, Integer> queryBuilder = dao.queryBuilder();
            // The "jiscode" string must match the entity's column name.
            PreparedQuery<RegisteredCityEntity> preparedQuery = queryBuilder.where().eq("jiscode", jiscode).prepare();
            List<RegisteredCityEntity> rceList;
            rceList = dao.query(preparedQuery);

            //該当なし対応
            if (rceList.size() > 0) {
                forecastEntries = rceList.get(0);
            }
        } catch (Exception e) {
            Logger.e(TAG, "例外が発生しました", e);
        }

        return forecastEntries;
    }

    /***
     * 登録地点のレコードのリストをsort_orderの昇順で取得する
     * @return 地点のレコードリスト
     */
    public List<RegisteredCityEntity> findAll() {

        // データベースオブジェクトの取得
        DBHelper manager = DBHelper.getInstance();
        Dao<RegisteredCityEntity, Integer> dao;
        // Stays null when the query throws, which differs from the empty list returned for an
        // empty table.
        List<RegisteredCityEntity> forecastEntries = null;

        try {
            // DAOクラスの取得
            dao = manager.getDao(RegisteredCityEntity.class);
            //sort_orderをもとに昇順で取得
            PreparedQuery<RegisteredCityEntity> preparedQuery = dao.queryBuilder().orderBy("sort_order", true).prepare();
            forecastEntries = dao.query(preparedQuery);
        } catch (Exception e) {
            Logger.e(TAG, "例外が発生しました", e);
        }

        return forecastEntries;
    }

    /**
     * 登録された地点の全レコード数を返す
     *
     * @return 登録された地点の全レコード数
     */
    public int countAll() {
        int outInt = 0;
        try {
            // データベースオブジェクトの取得
            DBHelper manager = DBHelper.getInstance();
            // If findAll returned null after a failure, the size() call throws inside this try and
            // the method returns 0.
            List<RegisteredCityEntity> forecastEntries = findAll();
            outInt = forecastEntries.size();
        } catch (Exception e) {
            Logger.e(TAG, "例外が発生しました", e);
        }
        return outInt;
    }

    /**
     * sort_orederの最大値を取得する
     *
     * @return 最大値
     */
    public int maxSortOrder() {
        // データベースオブジェクトの取得
        DBHelper manager = DBHelper.getInstance();
        Dao<RegisteredCityEntity, Integer> dao;
        int outInt = 0;
        try {
            // DAOクラスの取得
            dao = manager.getDao(RegisteredCityEntity.class);
            //sort_orderをもとに降順で取得
            PreparedQuery<RegisteredCityEntity> preparedQuery = dao.queryBuilder().orderBy("sort_order", false).limit(1L).prepare();
            List<RegisteredCityEntity> forecastEntries = dao.query(preparedQuery);
            if (forecastEntries.size() > 0) {
                outInt = forecastEntries.get(0).getSortOrder();
            }
        } catch (Exception e) {
            Logger.e(TAG, "例外が発生しました", e);
        }
        return outInt;
    }

    /**
     * いったん登録済みかどうかだけの判断でよい
     * JISコードが登録済みかどうかを判定する
     *
     * @param jiscode JIS
     * @return JISコードが登録済みの場合はtrue, 未登録の場合はfalseを返す
     */
    public boolean isRegisterEntry(int jiscode) {
        boolean outBool = false;

        // データベースオブジェクトの取得
        DBHelper manager = DBHelper.getInstance();
        Dao<RegisteredCityEntity, Integer> dao;

        try {
            // DAOクラスの取得
            dao = manager.getDao(RegisteredCityEntity.class);
            QueryBuilder<RegisteredCityEntity, Integer> queryBuilder = dao.queryBuilder();
            PreparedQuery<RegisteredCityEntity> preparedQuery = queryBuilder.where().eq("jiscode", jiscode).prepare();
            List<RegisteredCityEntity> rce;
            rce = dao.query(preparedQuery);

            //該当なし対応
            if (rce.size() > 0) {
                outBool = true;
            }
        } catch (Exception e) {
            Logger.e(TAG, "例外が発生しました", e);
        }
        return outBool;
    }

    /**
     * 地方図ID一覧リストを返す
     *
     * @return 地方図IDリスト
     */
    public List<Integer> getMapPrefIdEntries() {
        //地方図ID取得に特化した処理
        int mapPrefId;
        List<RegisteredCityEntity> entityForecastEntries = findAll();
        List<Integer> mapPrefEntries = new ArrayList<>();
        // Ids come out in findAll's sort_order order, null rows are skipped, and duplicates are
        // kept, so two locations in the same map prefecture give that id twice.
        for (int i = 0; i < entityForecastEntries.size(); i++) {
            if (entityForecastEntries.get(i) != null) {
                mapPrefId = entityForecastEntries.get(i).getMapPrefId();
                mapPrefEntries.add(mapPrefId);
            }
        }
        return mapPrefEntries;
    }

    /**
     * 地点DBからすべてのレコードを削除します。
     *
     */
    public int deleteAll() {
        // データベースオブジェクトの取得
        DBHelper manager = DBHelper.getInstance();
        Dao<RegisteredCityEntity, Integer> dao;
        int outInt = 0;

        try {
            // DAOクラスを取得
            dao = manager.getDao(RegisteredCityEntity.class);
            // Every row loaded by findAll is deleted and the count removed is returned;
            // DaysIndexesModel.deleteAll is then called with no tab-type filter.
            outInt = dao.delete(findAll());
            //マスター数値をすべて削除する
            DaysIndexesModel.deleteAll();
        } catch (Exception e) {
            Logger.e(TAG, "例外が発生しました", e);
            // As in delete, the count falls back to 0 on any exception, even after rows were
            // already removed.
            outInt = 0;
        }
        return outInt;
    }
}
