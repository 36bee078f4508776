package com.renledor.parent.ui.settings
