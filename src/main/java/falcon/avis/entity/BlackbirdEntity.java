package falcon.avis.entity;

/**
 * Declares an empty public class with no fields or methods.
 */
public class BlackbirdEntity {}
