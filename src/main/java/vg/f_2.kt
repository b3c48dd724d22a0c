package vg

// A class-literal value.
class f_2
