package scroll;

/**
 * What AppIcons.createSettings() hands out: a fresh object on every call. Callers use nothing on
 * it but its constructor.
 */
public final class ScrollConfig {
}
