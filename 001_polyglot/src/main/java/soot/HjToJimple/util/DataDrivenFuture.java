/*
 * Data-driven future exposing its local and whether it holds a list.
 */
package soot.HjToJimple.util;

import soot.Local;

public interface DataDrivenFuture extends HjObject {
    public boolean isListOfAwaitables();

    public Local getLocal();
}
