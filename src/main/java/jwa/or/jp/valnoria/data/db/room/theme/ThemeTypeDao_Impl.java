/*
 * Implements ThemeTypeDao on a RoomDatabase for the theme_type table, storing the theme as text.
 * On write, the entity's ThemeType passes through CommonTypeConverter.fromEnum and is bound as
 * text or SQL NULL. On read, the text passes through ThemeTypeConverter.fromString, so a stored
 * name that matches no constant comes back as FOLLOW_OS. The single-row reads and delete target id
 * 1, while findAll and deleteAll cover every row. Every call except findAsFlow suspends on a Room
 * connection.
 */
package jwa.or.jp.valnoria.data.db.room.theme;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jwa.or.jp.valnoria.data.db.room.CommonTypeConverter;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class ThemeTypeDao_Impl implements ThemeTypeDao {
  private final RoomDatabase __db;

  // The converters are created here directly, and getRequiredConverters returns an empty list.
  private final CommonTypeConverter __commonTypeConverter = new CommonTypeConverter();

  private final ThemeTypeConverter __themeTypeConverter = new ThemeTypeConverter();

  private final EntityInsertAdapter<ThemeTypeEntity> __insertAdapterOfThemeTypeEntity;

  public ThemeTypeDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfThemeTypeEntity = new EntityInsertAdapter<ThemeTypeEntity>() {
      @Override
      protected void bind(final SQLiteStatement statement,
          final ThemeTypeEntity entity) {
        statement.bindLong(1, entity.getId());
        final String _tmp = __commonTypeConverter.fromEnum(entity.getThemeType());
        // A null conversion result is stored as SQL NULL rather than as text.
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, _tmp);
        }
      }

      @Override
      protected String createQuery() {
        // OR REPLACE lets SQLite remove a row that conflicts on a unique key such as id and then
        // insert this one. This is how upsert overwrites a row without a separate update.
        return "INSERT OR REPLACE INTO `theme_type` (`id`,`themeType`) VALUES (?,?)";
      }
    };
  }

  @Override
  public Object upsert(final ThemeTypeEntity themeTypeEntity,
      final Continuation<? super Unit> p1) {
    // Uses a write connection in a transaction, and the insert adapter here runs the OR REPLACE
    // statement.
    return DBUtil.performSuspending(__db, false, true, (connection) -> {
      __insertAdapterOfThemeTypeEntity.insert(connection, themeTypeEntity);
      return Unit.INSTANCE;
    },
        p1);
  }

  @Override
  public Object find(final Continuation<? super ThemeTypeEntity> p1) {
    return DBUtil.performSuspending(__db, true, false, (connection) -> {
      final SQLiteStatement statement = connection.prepare("Select `theme_type`.`id` AS `id`, `theme_type`.`themeType` AS `themeType` From theme_type Where id = 1");
      ThemeTypeEntity entity;
      try {
        // Starts as null, so an empty result with no row of id 1 returns null.
        entity = null;
        if (statement.step()) {
          final int id = (int) statement.getLong(0);
          final String typeString = statement.isNull(1) ? null : statement.getText(1);
          final ThemeType type = __themeTypeConverter.fromString(typeString);
          entity = new ThemeTypeEntity(id, type);
        }
      } finally {
        statement.close();
      }
      return entity;
    },
        p1);
  }

  @Override
  public Flow<ThemeTypeEntity> findAsFlow() {
    // Reruns the id-1 query whenever Room sees theme_type invalidated, and emits null while no
    // such row exists.
    return FlowUtil.createFlow(__db, false, new String[] {"theme_type"}, (connection) -> {
      final SQLiteStatement statement = connection.prepare("Select `theme_type`.`id` AS `id`, `theme_type`.`themeType` AS `themeType` From theme_type Where id = 1");
      ThemeTypeEntity entity;
      try {
        entity = null;
        if (statement.step()) {
          final int id = (int) statement.getLong(0);
          final String typeString = statement.isNull(1) ? null : statement.getText(1);
          final ThemeType type = __themeTypeConverter.fromString(typeString);
          entity = new ThemeTypeEntity(id, type);
        }
      } finally {
        statement.close();
      }
      return entity;
    });
  }

  @Override
  public Object findAll(final Continuation<? super List<ThemeTypeEntity>> p1) {
    return DBUtil.performSuspending(__db, true, false, (connection) -> {
      final SQLiteStatement statement = connection.prepare("Select `theme_type`.`id` AS `id`, `theme_type`.`themeType` AS `themeType` From theme_type");
      final List<ThemeTypeEntity> list;
      try {
        // An empty table yields an empty list, never null.
        list = new ArrayList<>();
        while (statement.step()) {
          final int id = (int) statement.getLong(0);
          final String typeString = statement.isNull(1) ? null : statement.getText(1);
          final ThemeType type = __themeTypeConverter.fromString(typeString);
          list.add(new ThemeTypeEntity(id, type));
        }
      } finally {
        statement.close();
      }
      return list;
    }, p1);
  }

  @Override
  public Object delete(final Continuation<? super Integer> p1) {
    return DBUtil.performSuspending(__db, false, true, (connection) -> {
      final SQLiteStatement statement = connection.prepare("DELETE From theme_type Where id = 1");
      try {
        statement.step();
        // The changed-row count reports rows changed by the most recent statement on this
        // connection, so it is read only after step. For example, when no row with id 1 exists, it
        // gives 0.
        return SQLiteConnectionUtil.getTotalChangedRows(connection);
      } finally {
        statement.close();
      }
    }, p1);
  }

  @Override
  public Object deleteAll(final Continuation<? super Integer> p1) {
    return DBUtil.performSuspending(__db, false, true, (connection) -> {
      final SQLiteStatement statement = connection.prepare("DELETE FROM theme_type");
      try {
        statement.step();
        // The count is likewise read after step. For example, three rows in theme_type give 3, and
        // an empty table gives 0.
        return SQLiteConnectionUtil.getTotalChangedRows(connection);
      } finally {
        statement.close();
      }
    }, p1);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
