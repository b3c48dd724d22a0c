// Stand-in for the Facebook SDK's login request (obfuscated name q_2).
package com.facebook.login

class q_2
