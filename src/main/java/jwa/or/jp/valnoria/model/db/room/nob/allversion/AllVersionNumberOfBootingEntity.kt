/*
 * Room entity for the single boot-count row.
 */
package jwa.or.jp.valnoria.model.db.room.nob.allversion

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "allVersionsNumberOfBootingTable")
data class AllVersionNumberOfBootingEntity(val numberOfBooting: Int){
  companion object{
    const val ONLY_KEY = "AllVersionNumberOfBooting"
  }
  /**
   * Because it is declared in the body, onlyKey is left out of equals, copy and toString.
   */
  @PrimaryKey var onlyKey: String = ONLY_KEY
}
