package eg

// A Java class descriptor.
class j
