package k3

import java.io.File

// The cached settings file.
class c_2(val file: File)
