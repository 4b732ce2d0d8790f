package com.calderio.webfiltering.db.entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * A category of domains; the banned categories are chosen by the parent.
 */
@Entity(tableName = "StlWebFilteringCategory",
    indices = {@Index(value = "CategoryName", unique = true),
        @Index(value = "CategoryId", unique = true)})
public class StlWebFilteringCategoryEntity {

  // The id is the key other tables refer to through their CategoryId column.
  @PrimaryKey
  @ColumnInfo(name = "CategoryId")
  public int id;

  // Names are unique: a second category with the same name fails the index.
  @ColumnInfo(name = "CategoryName")
  public String name;
}
