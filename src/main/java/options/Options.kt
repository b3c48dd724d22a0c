package options

/** Decode options. */
class Options
