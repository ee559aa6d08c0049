package com.dorbevo.home.common.db.entity;

/**
 * A row of the log table. Nothing in the app writes or reads its rows, so it holds only its key.
 */
public class LogEntity {
    private Long id;

    public LogEntity(Long id) {
        this.id = id;
    }

    public LogEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
