/*
 * Defines, creates, opens and validates the tracking-log database on Room's `SQLiteConnection`
 * layer, and hands out its four DAOs. It holds eleven tables: a central `LogEntity`, detail tables
 * for events, tracking services, service events, network calls and system records, and mapping
 * tables that join them through composite primary keys and cascading foreign keys. Room drives the
 * work through the delegate from `createOpenDelegate`: it calls `createAllTables` on a new file
 * and `onOpen` on each open, which turns on foreign-key enforcement and starts the invalidation
 * tracker. `onValidateSchema` compares each live table with the shape declared here. The same list
 * of eleven table names appears in `createAllTables`, `dropAllTables`, `onValidateSchema`,
 * `createInvalidationTracker` and `clearAllTables`, so any table added or renamed must change in
 * all five.
 */
package com.ralnenix.appkit.tracking.log.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import io.ktor.websocket.UtilsKt

import kotlin.reflect.KClass

import unnamed.EventDao_Impl
import unnamed.LogDao_Impl
import unnamed.NetDao_Impl
import unnamed.SysDao_Impl

/**
 * Concrete database behind `LogDatabase`: the base class calls the protected overrides below while
 * it builds and opens the connection, and callers reach the data only through the four DAO
 * accessors at the end.
 */
@Suppress("unchecked_cast", "RedundantVisibilityModifier", "LocalVariableName", "REDUNDANT_PROJECTION", "RemoveRedundantBackticks")
public class LogDatabase_Impl : LogDatabase() {
  /**
   * Each DAO is built the first time its accessor runs and receives this database instance.
   * Kotlin's default `lazy` is synchronized, so concurrent first calls still yield one DAO per
   * database object. The same holds for the three fields that follow.
   */
  private val _logDao: Lazy<LogDao> = lazy {
    LogDao_Impl(this)
  }

  private val _eventDao: Lazy<EventDao> = lazy {
    EventDao_Impl(this)
  }

  private val _netDao: Lazy<NetDao> = lazy {
    NetDao_Impl(this)
  }

  private val _sysDao: Lazy<SysDao> = lazy {
    SysDao_Impl(this)
  }

  /**
   * The delegate carries schema version 1 and two hash strings. The first string is the one
   * `createAllTables` writes into `room_master_table`, so a change to either copy alone makes the
   * stored and expected values differ.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "e47f46267c64eca768920d6f1686b656", "602f7e25df8d04f16475a5ee34a89ddf") {
      // Every statement uses IF NOT EXISTS, so a repeated run leaves existing tables and indexes
      // as they are. Some mapping tables name a parent that is created further down, such as
      // `TrackingServiceEntity`. SQLite allows this because it checks foreign keys when rows are
      // written, not when a table is created.
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `LogEntity` (`logId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `message` TEXT NOT NULL)")
        // Non-unique index, so many log rows may share one timestamp; it serves lookups and
        // ordering by time.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_LogEntity_timestamp` ON `LogEntity` (`timestamp`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `EventEntity` (`eventId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `properties` TEXT NOT NULL)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_EventEntity_name` ON `EventEntity` (`name`)")
        // The composite primary key stops the same log–event pair from being stored twice. CASCADE
        // removes the pair when either parent row is deleted and follows an id change, but only on
        // connections where `onOpen` has enabled foreign keys.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `LogToEventMappingEntity` (`logIdRef` INTEGER NOT NULL, `eventIdRef` INTEGER NOT NULL, PRIMARY KEY(`logIdRef`, `eventIdRef`), FOREIGN KEY(`logIdRef`) REFERENCES `LogEntity`(`logId`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`eventIdRef`) REFERENCES `EventEntity`(`eventId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // Each side of the pair gets its own index. The primary key's implicit index leads with
        // `logIdRef`, so without the second index a lookup by `eventIdRef` could not use an index.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_LogToEventMappingEntity_logIdRef` ON `LogToEventMappingEntity` (`logIdRef`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_LogToEventMappingEntity_eventIdRef` ON `LogToEventMappingEntity` (`eventIdRef`)")
        // Joins events to tracking services and follows the same pattern: composite key on the two
        // ids, cascading to both `EventEntity` and `TrackingServiceEntity`.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `EventToTrackingServiceMappingEntity` (`eventIdRef` INTEGER NOT NULL, `serviceIdRef` INTEGER NOT NULL, PRIMARY KEY(`eventIdRef`, `serviceIdRef`), FOREIGN KEY(`eventIdRef`) REFERENCES `EventEntity`(`eventId`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`serviceIdRef`) REFERENCES `TrackingServiceEntity`(`serviceId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_EventToTrackingServiceMappingEntity_eventIdRef` ON `EventToTrackingServiceMappingEntity` (`eventIdRef`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_EventToTrackingServiceMappingEntity_serviceIdRef` ON `EventToTrackingServiceMappingEntity` (`serviceIdRef`)")
        // Has the same column shape as `EventEntity` but a separate id sequence. Its rows reach
        // services only through `TrackingServiceToServiceEventMappingEntity`, not through the
        // event mappings.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ServiceEventEntity` (`serviceEventId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `properties` TEXT NOT NULL)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_ServiceEventEntity_name` ON `ServiceEventEntity` (`name`)")
        // All four columns are NOT NULL. `isEnabled` is stored as INTEGER because SQLite has no
        // boolean column type.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `TrackingServiceEntity` (`serviceId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serviceName` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, `contextParameter` TEXT NOT NULL)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_TrackingServiceEntity_serviceName` ON `TrackingServiceEntity` (`serviceName`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `TrackingServiceToServiceEventMappingEntity` (`serviceIdRef` INTEGER NOT NULL, `serviceEventIdRef` INTEGER NOT NULL, PRIMARY KEY(`serviceIdRef`, `serviceEventIdRef`), FOREIGN KEY(`serviceIdRef`) REFERENCES `TrackingServiceEntity`(`serviceId`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`serviceEventIdRef`) REFERENCES `ServiceEventEntity`(`serviceEventId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_TrackingServiceToServiceEventMappingEntity_serviceIdRef` ON `TrackingServiceToServiceEventMappingEntity` (`serviceIdRef`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_TrackingServiceToServiceEventMappingEntity_serviceEventIdRef` ON `TrackingServiceToServiceEventMappingEntity` (`serviceEventIdRef`)")
        // No index and no foreign key: network rows hang off logs only through
        // `LogToNetMappingEntity`. Every column is NOT NULL, so an absent header or body must be
        // written as a non-null value, such as an empty string.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `NetDataEntity` (`netId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `method` TEXT NOT NULL, `url` TEXT NOT NULL, `httpStatus` INTEGER NOT NULL, `responseTime` INTEGER NOT NULL, `requestHeader` TEXT NOT NULL, `requestBody` TEXT NOT NULL, `responseHeader` TEXT NOT NULL, `responseBody` TEXT NOT NULL, `responseSize` INTEGER NOT NULL)")
        // The foreign keys are declared net-first here, while the other mapping tables list the
        // log key first. Validation compares foreign keys as a set, so the order does not matter.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `LogToNetMappingEntity` (`logIdRef` INTEGER NOT NULL, `netIdRef` INTEGER NOT NULL, PRIMARY KEY(`logIdRef`, `netIdRef`), FOREIGN KEY(`netIdRef`) REFERENCES `NetDataEntity`(`netId`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`logIdRef`) REFERENCES `LogEntity`(`logId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_LogToNetMappingEntity_logIdRef` ON `LogToNetMappingEntity` (`logIdRef`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_LogToNetMappingEntity_netIdRef` ON `LogToNetMappingEntity` (`netIdRef`)")
        // Unlike the other detail tables, five columns here allow NULL. Only `sysId` and
        // `priority` must be present, so a record may lack tag, stacktrace or source location.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SysDataEntity` (`sysId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `priority` INTEGER NOT NULL, `tag` TEXT, `stacktrace` TEXT, `fileName` TEXT, `methodName` TEXT, `lineNumber` INTEGER)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `LogToSysMappingEntity` (`logIdRef` INTEGER NOT NULL, `sysIdRef` INTEGER NOT NULL, PRIMARY KEY(`logIdRef`, `sysIdRef`), FOREIGN KEY(`sysIdRef`) REFERENCES `SysDataEntity`(`sysId`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`logIdRef`) REFERENCES `LogEntity`(`logId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_LogToSysMappingEntity_logIdRef` ON `LogToSysMappingEntity` (`logIdRef`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_LogToSysMappingEntity_sysIdRef` ON `LogToSysMappingEntity` (`sysIdRef`)")
        // Bookkeeping table holding a single row with id 42. INSERT OR REPLACE overwrites that
        // row, so re-running creation never adds a second hash row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e47f46267c64eca768920d6f1686b656')")
      }

      // Drops only the eleven data tables, and their indexes go with them. `room_master_table` is
      // kept.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `LogEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `EventEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `LogToEventMappingEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `EventToTrackingServiceMappingEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `ServiceEventEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `TrackingServiceEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `TrackingServiceToServiceEventMappingEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `NetDataEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `LogToNetMappingEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `SysDataEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `LogToSysMappingEntity`")
      }

      // No seed rows are inserted after creation.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(connection)
      }

      // Runs before any migration. Since version 1 has no migrations, it matters only once later
      // versions supply them.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Checks the eleven tables in the same order as `createAllTables` and returns at the first
      // mismatch, so a failure message names only the earliest differing table. A valid result is
      // returned only when all eleven match column for column, including nullability, primary-key
      // positions, foreign keys and indexes.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsLogEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The arguments are name, declared type, not-null flag, position in the primary key (1 for
        // the first key column, 0 for none) and default value (null for none). `logId` is the sole
        // key column, so it gets 1 and the other columns get 0.
        _columnsLogEntity.put("logId", TableInfo.Column("logId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLogEntity.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLogEntity.put("message", TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Stays empty: `LogEntity` references nothing, and an empty expected set matches only a
        // live table that also has no foreign keys.
        val _foreignKeysLogEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLogEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        // The arguments are index name, unique flag (false) and column list with sort orders. The
        // name has to match the `CREATE INDEX` statement exactly, or the index sets compare
        // unequal.
        _indicesLogEntity.add(TableInfo.Index("index_LogEntity_timestamp", false, listOf("timestamp"), listOf("ASC")))
        val _infoLogEntity: TableInfo = TableInfo("LogEntity", _columnsLogEntity, _foreignKeysLogEntity, _indicesLogEntity)
        // Builds a `TableInfo` from the table as it exists on this connection; if the table is
        // missing, the result differs from the expected one.
        val _existingLogEntity: TableInfo = read(connection, "LogEntity")
        // Any difference in columns, foreign keys or indexes fails validation. The message then
        // shows the expected description followed by the found one.
        if (!_infoLogEntity.equals(_existingLogEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |LogEntity(com.ralnenix.appkit.tracking.log.db.schema.LogEntity).
              | Expected:
              |""".trimMargin() + _infoLogEntity + """
              |
              | Found:
              |""".trimMargin() + _existingLogEntity)
        }
        val _columnsEventEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsEventEntity.put("eventId", TableInfo.Column("eventId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEventEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEventEntity.put("properties", TableInfo.Column("properties", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEventEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesEventEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesEventEntity.add(TableInfo.Index("index_EventEntity_name", false, listOf("name"), listOf("ASC")))
        val _infoEventEntity: TableInfo = TableInfo("EventEntity", _columnsEventEntity, _foreignKeysEventEntity, _indicesEventEntity)
        val _existingEventEntity: TableInfo = read(connection, "EventEntity")
        if (!_infoEventEntity.equals(_existingEventEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |EventEntity(com.ralnenix.appkit.tracking.log.db.schema.EventEntity).
              | Expected:
              |""".trimMargin() + _infoEventEntity + """
              |
              | Found:
              |""".trimMargin() + _existingEventEntity)
        }
        // Positions 1 and 2 follow the declared `PRIMARY KEY(logIdRef, eventIdRef)`. Swapping
        // either the key clause or these numbers alone makes validation fail.
        val _columnsLogToEventMappingEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLogToEventMappingEntity.put("logIdRef", TableInfo.Column("logIdRef", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLogToEventMappingEntity.put("eventIdRef", TableInfo.Column("eventIdRef", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLogToEventMappingEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // The arguments are referenced table, delete action, update action, local columns and
        // referenced columns. Both actions have to read CASCADE to match the CREATE statement.
        _foreignKeysLogToEventMappingEntity.add(TableInfo.ForeignKey("LogEntity", "CASCADE", "CASCADE", listOf("logIdRef"), listOf("logId")))
        _foreignKeysLogToEventMappingEntity.add(TableInfo.ForeignKey("EventEntity", "CASCADE", "CASCADE", listOf("eventIdRef"), listOf("eventId")))
        val _indicesLogToEventMappingEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        // Both single-column indexes must exist on the live table; a database missing either fails
        // validation even though queries would still run.
        _indicesLogToEventMappingEntity.add(TableInfo.Index("index_LogToEventMappingEntity_logIdRef", false, listOf("logIdRef"), listOf("ASC")))
        _indicesLogToEventMappingEntity.add(TableInfo.Index("index_LogToEventMappingEntity_eventIdRef", false, listOf("eventIdRef"), listOf("ASC")))
        val _infoLogToEventMappingEntity: TableInfo = TableInfo("LogToEventMappingEntity", _columnsLogToEventMappingEntity, _foreignKeysLogToEventMappingEntity, _indicesLogToEventMappingEntity)
        val _existingLogToEventMappingEntity: TableInfo = read(connection, "LogToEventMappingEntity")
        if (!_infoLogToEventMappingEntity.equals(_existingLogToEventMappingEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |LogToEventMappingEntity(com.ralnenix.appkit.tracking.log.db.schema.LogToEventMappingEntity).
              | Expected:
              |""".trimMargin() + _infoLogToEventMappingEntity + """
              |
              | Found:
              |""".trimMargin() + _existingLogToEventMappingEntity)
        }
        // The same pattern repeats for each mapping table: two key columns at positions 1 and 2,
        // two cascading foreign keys and one index per key column.
        val _columnsEventToTrackingServiceMappingEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsEventToTrackingServiceMappingEntity.put("eventIdRef", TableInfo.Column("eventIdRef", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsEventToTrackingServiceMappingEntity.put("serviceIdRef", TableInfo.Column("serviceIdRef", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysEventToTrackingServiceMappingEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysEventToTrackingServiceMappingEntity.add(TableInfo.ForeignKey("EventEntity", "CASCADE", "CASCADE", listOf("eventIdRef"), listOf("eventId")))
        _foreignKeysEventToTrackingServiceMappingEntity.add(TableInfo.ForeignKey("TrackingServiceEntity", "CASCADE", "CASCADE", listOf("serviceIdRef"), listOf("serviceId")))
        val _indicesEventToTrackingServiceMappingEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesEventToTrackingServiceMappingEntity.add(TableInfo.Index("index_EventToTrackingServiceMappingEntity_eventIdRef", false, listOf("eventIdRef"), listOf("ASC")))
        _indicesEventToTrackingServiceMappingEntity.add(TableInfo.Index("index_EventToTrackingServiceMappingEntity_serviceIdRef", false, listOf("serviceIdRef"), listOf("ASC")))
        val _infoEventToTrackingServiceMappingEntity: TableInfo = TableInfo("EventToTrackingServiceMappingEntity", _columnsEventToTrackingServiceMappingEntity, _foreignKeysEventToTrackingServiceMappingEntity, _indicesEventToTrackingServiceMappingEntity)
        val _existingEventToTrackingServiceMappingEntity: TableInfo = read(connection, "EventToTrackingServiceMappingEntity")
        if (!_infoEventToTrackingServiceMappingEntity.equals(_existingEventToTrackingServiceMappingEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |EventToTrackingServiceMappingEntity(com.ralnenix.appkit.tracking.log.db.schema.EventToTrackingServiceMappingEntity).
              | Expected:
              |""".trimMargin() + _infoEventToTrackingServiceMappingEntity + """
              |
              | Found:
              |""".trimMargin() + _existingEventToTrackingServiceMappingEntity)
        }
        // Same columns as `EventEntity` apart from the id name, and checked separately; changing
        // one of the two tables does not affect the other's check.
        val _columnsServiceEventEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsServiceEventEntity.put("serviceEventId", TableInfo.Column("serviceEventId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceEventEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceEventEntity.put("properties", TableInfo.Column("properties", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysServiceEventEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesServiceEventEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesServiceEventEntity.add(TableInfo.Index("index_ServiceEventEntity_name", false, listOf("name"), listOf("ASC")))
        val _infoServiceEventEntity: TableInfo = TableInfo("ServiceEventEntity", _columnsServiceEventEntity, _foreignKeysServiceEventEntity, _indicesServiceEventEntity)
        val _existingServiceEventEntity: TableInfo = read(connection, "ServiceEventEntity")
        if (!_infoServiceEventEntity.equals(_existingServiceEventEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |ServiceEventEntity(com.ralnenix.appkit.tracking.log.db.schema.ServiceEventEntity).
              | Expected:
              |""".trimMargin() + _infoServiceEventEntity + """
              |
              | Found:
              |""".trimMargin() + _existingServiceEventEntity)
        }
        // `isEnabled` is expected as INTEGER, matching its storage in the CREATE statement.
        val _columnsTrackingServiceEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTrackingServiceEntity.put("serviceId", TableInfo.Column("serviceId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrackingServiceEntity.put("serviceName", TableInfo.Column("serviceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrackingServiceEntity.put("isEnabled", TableInfo.Column("isEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrackingServiceEntity.put("contextParameter", TableInfo.Column("contextParameter", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTrackingServiceEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTrackingServiceEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesTrackingServiceEntity.add(TableInfo.Index("index_TrackingServiceEntity_serviceName", false, listOf("serviceName"), listOf("ASC")))
        val _infoTrackingServiceEntity: TableInfo = TableInfo("TrackingServiceEntity", _columnsTrackingServiceEntity, _foreignKeysTrackingServiceEntity, _indicesTrackingServiceEntity)
        val _existingTrackingServiceEntity: TableInfo = read(connection, "TrackingServiceEntity")
        if (!_infoTrackingServiceEntity.equals(_existingTrackingServiceEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |TrackingServiceEntity(com.ralnenix.appkit.tracking.log.db.schema.TrackingServiceEntity).
              | Expected:
              |""".trimMargin() + _infoTrackingServiceEntity + """
              |
              | Found:
              |""".trimMargin() + _existingTrackingServiceEntity)
        }
        val _columnsTrackingServiceToServiceEventMappingEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTrackingServiceToServiceEventMappingEntity.put("serviceIdRef", TableInfo.Column("serviceIdRef", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrackingServiceToServiceEventMappingEntity.put("serviceEventIdRef", TableInfo.Column("serviceEventIdRef", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTrackingServiceToServiceEventMappingEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysTrackingServiceToServiceEventMappingEntity.add(TableInfo.ForeignKey("TrackingServiceEntity", "CASCADE", "CASCADE", listOf("serviceIdRef"), listOf("serviceId")))
        _foreignKeysTrackingServiceToServiceEventMappingEntity.add(TableInfo.ForeignKey("ServiceEventEntity", "CASCADE", "CASCADE", listOf("serviceEventIdRef"), listOf("serviceEventId")))
        val _indicesTrackingServiceToServiceEventMappingEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesTrackingServiceToServiceEventMappingEntity.add(TableInfo.Index("index_TrackingServiceToServiceEventMappingEntity_serviceIdRef", false, listOf("serviceIdRef"), listOf("ASC")))
        _indicesTrackingServiceToServiceEventMappingEntity.add(TableInfo.Index("index_TrackingServiceToServiceEventMappingEntity_serviceEventIdRef", false, listOf("serviceEventIdRef"), listOf("ASC")))
        val _infoTrackingServiceToServiceEventMappingEntity: TableInfo = TableInfo("TrackingServiceToServiceEventMappingEntity", _columnsTrackingServiceToServiceEventMappingEntity, _foreignKeysTrackingServiceToServiceEventMappingEntity, _indicesTrackingServiceToServiceEventMappingEntity)
        val _existingTrackingServiceToServiceEventMappingEntity: TableInfo = read(connection, "TrackingServiceToServiceEventMappingEntity")
        if (!_infoTrackingServiceToServiceEventMappingEntity.equals(_existingTrackingServiceToServiceEventMappingEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |TrackingServiceToServiceEventMappingEntity(com.ralnenix.appkit.tracking.log.db.schema.TrackingServiceToServiceEventMappingEntity).
              | Expected:
              |""".trimMargin() + _infoTrackingServiceToServiceEventMappingEntity + """
              |
              | Found:
              |""".trimMargin() + _existingTrackingServiceToServiceEventMappingEntity)
        }
        // Ten columns are all expected NOT NULL, and `responseTime`, `httpStatus` and
        // `responseSize` are INTEGER.
        val _columnsNetDataEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsNetDataEntity.put("netId", TableInfo.Column("netId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetDataEntity.put("method", TableInfo.Column("method", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetDataEntity.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetDataEntity.put("httpStatus", TableInfo.Column("httpStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetDataEntity.put("responseTime", TableInfo.Column("responseTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetDataEntity.put("requestHeader", TableInfo.Column("requestHeader", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetDataEntity.put("requestBody", TableInfo.Column("requestBody", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetDataEntity.put("responseHeader", TableInfo.Column("responseHeader", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetDataEntity.put("responseBody", TableInfo.Column("responseBody", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetDataEntity.put("responseSize", TableInfo.Column("responseSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Both sets stay empty, so a live `NetDataEntity` that gained an index or foreign key
        // would fail validation.
        val _foreignKeysNetDataEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesNetDataEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoNetDataEntity: TableInfo = TableInfo("NetDataEntity", _columnsNetDataEntity, _foreignKeysNetDataEntity, _indicesNetDataEntity)
        val _existingNetDataEntity: TableInfo = read(connection, "NetDataEntity")
        if (!_infoNetDataEntity.equals(_existingNetDataEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |NetDataEntity(com.ralnenix.appkit.tracking.log.db.schema.NetDataEntity).
              | Expected:
              |""".trimMargin() + _infoNetDataEntity + """
              |
              | Found:
              |""".trimMargin() + _existingNetDataEntity)
        }
        val _columnsLogToNetMappingEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLogToNetMappingEntity.put("logIdRef", TableInfo.Column("logIdRef", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLogToNetMappingEntity.put("netIdRef", TableInfo.Column("netIdRef", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLogToNetMappingEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // The net key is added before the log key, as in the CREATE statement; in a set the order
        // is irrelevant to the comparison.
        _foreignKeysLogToNetMappingEntity.add(TableInfo.ForeignKey("NetDataEntity", "CASCADE", "CASCADE", listOf("netIdRef"), listOf("netId")))
        _foreignKeysLogToNetMappingEntity.add(TableInfo.ForeignKey("LogEntity", "CASCADE", "CASCADE", listOf("logIdRef"), listOf("logId")))
        val _indicesLogToNetMappingEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesLogToNetMappingEntity.add(TableInfo.Index("index_LogToNetMappingEntity_logIdRef", false, listOf("logIdRef"), listOf("ASC")))
        _indicesLogToNetMappingEntity.add(TableInfo.Index("index_LogToNetMappingEntity_netIdRef", false, listOf("netIdRef"), listOf("ASC")))
        val _infoLogToNetMappingEntity: TableInfo = TableInfo("LogToNetMappingEntity", _columnsLogToNetMappingEntity, _foreignKeysLogToNetMappingEntity, _indicesLogToNetMappingEntity)
        val _existingLogToNetMappingEntity: TableInfo = read(connection, "LogToNetMappingEntity")
        if (!_infoLogToNetMappingEntity.equals(_existingLogToNetMappingEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |LogToNetMappingEntity(com.ralnenix.appkit.tracking.log.db.schema.LogToNetMappingEntity).
              | Expected:
              |""".trimMargin() + _infoLogToNetMappingEntity + """
              |
              | Found:
              |""".trimMargin() + _existingLogToNetMappingEntity)
        }
        val _columnsSysDataEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSysDataEntity.put("sysId", TableInfo.Column("sysId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSysDataEntity.put("priority", TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The not-null flag is false for `tag` and the four columns after it, matching their lack
        // of NOT NULL. Marking one true here without changing the table fails validation.
        _columnsSysDataEntity.put("tag", TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSysDataEntity.put("stacktrace", TableInfo.Column("stacktrace", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSysDataEntity.put("fileName", TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSysDataEntity.put("methodName", TableInfo.Column("methodName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSysDataEntity.put("lineNumber", TableInfo.Column("lineNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSysDataEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSysDataEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSysDataEntity: TableInfo = TableInfo("SysDataEntity", _columnsSysDataEntity, _foreignKeysSysDataEntity, _indicesSysDataEntity)
        val _existingSysDataEntity: TableInfo = read(connection, "SysDataEntity")
        if (!_infoSysDataEntity.equals(_existingSysDataEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |SysDataEntity(com.ralnenix.appkit.tracking.log.db.schema.SysDataEntity).
              | Expected:
              |""".trimMargin() + _infoSysDataEntity + """
              |
              | Found:
              |""".trimMargin() + _existingSysDataEntity)
        }
        // Last table in the sequence; once it matches, validation has covered every table that
        // `createAllTables` makes.
        val _columnsLogToSysMappingEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLogToSysMappingEntity.put("logIdRef", TableInfo.Column("logIdRef", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLogToSysMappingEntity.put("sysIdRef", TableInfo.Column("sysIdRef", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLogToSysMappingEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysLogToSysMappingEntity.add(TableInfo.ForeignKey("SysDataEntity", "CASCADE", "CASCADE", listOf("sysIdRef"), listOf("sysId")))
        _foreignKeysLogToSysMappingEntity.add(TableInfo.ForeignKey("LogEntity", "CASCADE", "CASCADE", listOf("logIdRef"), listOf("logId")))
        val _indicesLogToSysMappingEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesLogToSysMappingEntity.add(TableInfo.Index("index_LogToSysMappingEntity_logIdRef", false, listOf("logIdRef"), listOf("ASC")))
        _indicesLogToSysMappingEntity.add(TableInfo.Index("index_LogToSysMappingEntity_sysIdRef", false, listOf("sysIdRef"), listOf("ASC")))
        val _infoLogToSysMappingEntity: TableInfo = TableInfo("LogToSysMappingEntity", _columnsLogToSysMappingEntity, _foreignKeysLogToSysMappingEntity, _indicesLogToSysMappingEntity)
        val _existingLogToSysMappingEntity: TableInfo = read(connection, "LogToSysMappingEntity")
        if (!_infoLogToSysMappingEntity.equals(_existingLogToSysMappingEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |LogToSysMappingEntity(com.ralnenix.appkit.tracking.log.db.schema.LogToSysMappingEntity).
              | Expected:
              |""".trimMargin() + _infoLogToSysMappingEntity + """
              |
              | Found:
              |""".trimMargin() + _existingLogToSysMappingEntity)
        }
        // Reached only when none of the eleven checks returned early.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * There are no FTS shadow tables and no views, so both maps stay empty. Every table is listed,
   * so a write to any of them, mapping tables included, is reported to observers.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "LogEntity", "EventEntity", "LogToEventMappingEntity", "EventToTrackingServiceMappingEntity", "ServiceEventEntity", "TrackingServiceEntity", "TrackingServiceToServiceEventMappingEntity", "NetDataEntity", "LogToNetMappingEntity", "SysDataEntity", "LogToSysMappingEntity")
  }

  /**
   * Deletes the rows of all eleven tables and leaves the tables, indexes and `room_master_table`
   * in place.
   */
  public override fun clearAllTables() {
    super.performClear(false, "LogEntity", "EventEntity", "LogToEventMappingEntity", "EventToTrackingServiceMappingEntity", "ServiceEventEntity", "TrackingServiceEntity", "TrackingServiceToServiceEventMappingEntity", "NetDataEntity", "LogToNetMappingEntity", "SysDataEntity", "LogToSysMappingEntity")
  }

  /**
   * Tells the base class which converter classes each DAO needs at runtime. `LogDao` and
   * `EventDao` each list `UtilsKt`, while `NetDao` and `SysDao` share one empty list.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(LogDao::class, listOf(UtilsKt::class))
    _typeConvertersMap.put(EventDao::class, listOf(UtilsKt::class))
    val _noConverters: List<KClass<*>> = emptyList()
    _typeConvertersMap.put(NetDao::class, _noConverters)
    _typeConvertersMap.put(SysDao::class, _noConverters)
    return _typeConvertersMap
  }

  /**
   * Empty set: this database declares no auto-migration specs.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns an empty list, so no automatic migration steps exist for version 1. Moving to a later
   * version needs migrations supplied from elsewhere.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each accessor returns the instance cached by its `lazy` field, so repeated calls on one
   * database return the same DAO object.
   */
  public override fun logDao(): LogDao = _logDao.value

  public override fun eventDao(): EventDao = _eventDao.value

  public override fun netDao(): NetDao = _netDao.value

  public override fun sysDao(): SysDao = _sysDao.value
}
