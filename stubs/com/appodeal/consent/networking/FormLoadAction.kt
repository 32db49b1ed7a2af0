// Stand-in for Appodeal consent: one load of the consent form into a file.
package com.appodeal.consent.networking

import app.delegate.IndexScheduler

class FormLoadAction(val scheduler: IndexScheduler, val consentFilePath: String)
