package com.calderio.webfiltering.db.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * A domain with a status of its own, kept apart from the categorised domains.
 */
@Entity(tableName = "StlWebFilteringCustomDomain",
    indices = {@Index(value = "FullyQualifiedDomainName", unique = true),
        @Index("Status")})
public class StlWebFilteringCustomDomainEntity {

  // The name is the key, so a domain has at most one custom status.
  @PrimaryKey
  @NonNull
  @ColumnInfo(name = "FullyQualifiedDomainName")
  public String fqdn;

  // Indexed so domains can be looked up by status.
  @ColumnInfo(name = "Status")
  public int status;
}
