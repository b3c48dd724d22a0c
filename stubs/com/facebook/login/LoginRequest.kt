// Stand-in for the Facebook SDK's login request.
package com.facebook.login

class LoginRequest
