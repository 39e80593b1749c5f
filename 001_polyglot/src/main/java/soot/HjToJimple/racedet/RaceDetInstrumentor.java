package soot.HjToJimple.racedet;

/**
 * Race detection instrumentation settings.
 */
public class RaceDetInstrumentor {

    public static boolean debug = false;
}
