package hj.lang;

/**
 * Base class of the language's objects; the race detector moves its direct subclasses onto
 * RaceDetObject.
 */
public class Object {
}
