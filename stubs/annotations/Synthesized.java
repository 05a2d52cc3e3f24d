package annotations;

/** Stand-in for the kotlin.Deprecated(HIDDEN) marker that the serialization plugin puts on $serializer classes. */
public @interface Synthesized {
}
