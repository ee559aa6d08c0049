package com.dorbevo.home.common.db.entity;

/**
 * A row of the device report table. Nothing in the app writes or reads its rows, so it holds
 * only its key.
 */
public class DanaleDevReportEntity {
    private Long id;

    public DanaleDevReportEntity(Long id) {
        this.id = id;
    }

    public DanaleDevReportEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
