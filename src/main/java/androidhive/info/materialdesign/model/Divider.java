package androidhive.info.materialdesign.model;

/**
 * A separator that a drawer item may carry below its entry.
 */
public class Divider {
}
