package ud

// A loaded ad.
class d_2
