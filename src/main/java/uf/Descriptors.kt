package uf

// Property getter and setter descriptors.
interface j0_2 : rf.s_2
interface k0_2 : rf.s_2
class GetterDescriptor : j0_2
class SetterDescriptor : k0_2

// Descriptor kinds whose visit gives null.
interface v_2
interface s0_2
