package uf

// Property getter and setter descriptors.
interface j0_2 : rf.s_2
interface k0_2 : rf.s_2

// Descriptor kinds whose visit gives null.
interface v_2
interface s0_2
