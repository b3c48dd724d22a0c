package bf

// Reflection internal error; kind is a variant tag.
class a_2(message: String, val kind: Int) : Error(message)
