package fh

// A descriptor kind whose visit gives null.
interface r
