package com.calderio.activities.setup;

// SKELETON (setup helper)
public class PasswordActivity extends BaseSetupActivity {
}
