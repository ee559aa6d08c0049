package com.braderix.securityservice.util
