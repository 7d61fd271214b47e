package bridge;

/**
 * Settings of the web bridge. H5PageAc reads YY_OVERRIDE_SCHEMA by reflection as the URL scheme
 * of bridge messages.
 */
public class H5Config {
    public static final String YY_OVERRIDE_SCHEMA = "yy://";
}
