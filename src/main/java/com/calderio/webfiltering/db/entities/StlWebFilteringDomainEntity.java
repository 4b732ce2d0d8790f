package com.calderio.webfiltering.db.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * A known domain and the category it belongs to, as held in the downloaded web filtering database.
 */
@Entity(tableName = "StlWebFilteringDomain",
    indices = {@Index(value = "FullyQualifiedDomainId", unique = true),
        @Index(value = "FullyQualifiedDomainName", unique = true),
        @Index("CategoryId")},
    foreignKeys = @ForeignKey(entity = StlWebFilteringCategoryEntity.class,
        parentColumns = "CategoryId", childColumns = "CategoryId"))
public class StlWebFilteringDomainEntity {

  // Both the id and the name are unique, so a name leads to one row and one category.
  @PrimaryKey
  @ColumnInfo(name = "FullyQualifiedDomainId")
  public long id;

  @NonNull
  @ColumnInfo(name = "FullyQualifiedDomainName")
  public String fqdn;

  /** Id of the domain's {@link StlWebFilteringCategoryEntity}. */
  @ColumnInfo(name = "CategoryId")
  private int category;

  public int getCategory() {
    return category;
  }

  // Room fills the private field through this setter; the value must be a CategoryId present in
  // StlWebFilteringCategory, per the foreign key.
  public void setCategory(int category) {
    this.category = category;
  }
}
