package s4

// A pooled object.
class c_2(var b: Any? = null, var c: Any? = null)
