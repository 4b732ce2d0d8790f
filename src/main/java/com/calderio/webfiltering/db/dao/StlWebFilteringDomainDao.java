package com.calderio.webfiltering.db.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.calderio.webfiltering.db.entities.StlWebFilteringDomainEntity;

/**
 * Look-ups in the domain table of the web filtering database.
 */
@Dao
public interface StlWebFilteringDomainDao {

  /**
   * The domain with the given fully qualified name, or null when the database does not know it.
   */
  @Query("SELECT * FROM StlWebFilteringDomain WHERE FullyQualifiedDomainName = :fqdn LIMIT 1")
  StlWebFilteringDomainEntity findByFqdn(String fqdn);
}
