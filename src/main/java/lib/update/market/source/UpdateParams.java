/*
 * A mutable holder that callers fill before UpdateItem.start.
 */
package lib.update.market.source;

/**
 * What a source needs to start an update: the package to update.
 */
public class UpdateParams {
    public String packageName;
}
