// Stand-in for the Tuya SDK (not served here): a product: its name, category, panel and data-point schema.
package com.tuya.smart.sdk.bean;

public class ProductBean {
    private String id;
    private String name;
    private String category;
    private String categoryCode;
    private long i18nTime;
    private UiInfo uiInfo = new UiInfo();
    private SchemaInfo schemaInfo = new SchemaInfo();

    public ProductBean() {}

    public ProductBean(String id, String name, String category, String schema) {
        this.id = id;
        this.name = name;
        this.category = category;
        this.categoryCode = category;
        this.uiInfo.setUi("panel_" + id);
        this.uiInfo.setName(name);
        this.schemaInfo.schema = schema;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public String getCategory() { return category; }
    public String getCategoryCode() { return categoryCode; }
    public long getI18nTime() { return i18nTime; }
    public UiInfo getUiInfo() { return uiInfo; }
    public SchemaInfo getSchemaInfo() { return schemaInfo; }

    /** The product's data points as a JSON array of {id, code, type, mode}. */
    public static class SchemaInfo {
        private String schema;
        public String getSchema() { return schema; }
    }
}
